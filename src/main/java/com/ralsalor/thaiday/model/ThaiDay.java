/*
 * Holds one row of the thaiday table, as filled by ThaiDayDB. MainView lists these objects and
 * passes the id, name and image of a clicked one on to the detail screen.
 */
package com.ralsalor.thaiday.model;

public class ThaiDay {

	// Attribute
	private int _id;
	private String _name;
	/**
	 * Each list row shows at most the first 80 characters of the brief.
	 */
	private String _brief;
	/**
	 * This is a path inside the app's assets. MainView opens it for the row icon, and DetailView
	 * opens it for the title image.
	 */
	private String _image;
	private int _month;
	/**
	 * Shown as-is as the date text in a list row, unlike month, which is kept as a number.
	 */
	private String _day;
	private int _type;
	private String _credit;
	
	public ThaiDay(int id, String name, String brief, String image, int month, String day, int type, String credit) {
		this._id =  id;
		this._name = name;
		this._brief = brief;
		this._image = image;
		this._month = month;
		this._day = day;
		this._type = type;
		this._credit = credit;
	}
	
	public void setId(int id)
	{
		this._id =  id;
	}
	
	public int getId()
	{
		return this._id;
	}
	
	public void setName(String name)
	{
		this._name = name;
	}
	
	public String getName()
	{
		return this._name;
	}
	
	public void setBrief(String brief)
	{
		this._brief = brief;
	}
	
	public String getBrief()
	{
		return this._brief;
	}
	
	public void setImage(String image)
	{
		this._image = image;
	}
	
	public String getImage()
	{
		return this._image;
	}
	
	public void setMonth(int month)
	{
		this._month = month;
	}
	
	public int getMonth()
	{
		return this._month;
	}
	
	public void setDay(String day)
	{
		this._day = day;
	}
	
	public String getDay()
	{
		return this._day;
	}
	
	public void setType(int type)
	{
		this._type = type;
	}
	
	public int getType()
	{
		return this._type;
	}
	
	public void setCredit(String credit)
	{
		this._credit = credit;
	}
	
	public String getCredit()
	{
		return this._credit;
	}
}

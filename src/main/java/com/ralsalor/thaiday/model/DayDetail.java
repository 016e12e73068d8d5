/*
 * Holds one row of the detail table as a mutable value with getters and setters.
 */
package com.ralsalor.thaiday.model;

public class DayDetail {

	// Attribute
	private int _id;
	private int _dayId;
	private String _detail;
	/**
	 * DetailView branches on this value. 0 renders an underlined heading, 1 and 2 render
	 * paragraphs with different negative top margins, and 3 treats detail as an asset image path.
	 * Any other value adds nothing.
	 */
	private int _contentType;
	private int _seq;
	
	public DayDetail(int id, int dayId, String detail, int contentType, int seq)
	{
		this._id = id;
		this._dayId = dayId;
		this._detail = detail;
		this._contentType = contentType;
		this._seq = seq;
	}
	
	public void setId(int id)
	{
		this._id = id;
	}
	
	public int getId()
	{
		return this._id;
	}
	
	public void setDayId(int dayid)
	{
		this._dayId = dayid;
	}
	
	public int getDayId()
	{
		return this._dayId;
	}
	
	public void setDetail(String detail)
	{
		this._detail = detail;
	}
	
	public String getDetail()
	{
		return this._detail;
	}
	
	public void setContentType(int contentType)
	{
		this._contentType = contentType;
	}
	
	public int getContentType()
	{
		return this._contentType;
	}
	
	public void setSeq(int seq)
	{
		this._seq = seq;
	}
	
	public int getSeq()
	{
		return this._seq;
	}
	
}

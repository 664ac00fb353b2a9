/*
 * Holds five award strings with plain getters and setters. Each field stays null until its setter
 * is called, and NewsRowAdapter reads the fields through the getters into a row.
 */
package com.veldazo.alluarjun.utils;

/**
 * One award row: the fields AwardAsyncActivity reads from the awards JSON.
 */
public class Item {

	/**
	 * The accessor names keep the field names' underscores, for example getawarded_movie and
	 * setaward_desc.
	 */
	private String awarded_movie;
	private String award_type;
	private String awarded_year;
	private String date_added;
	private String award_desc;

	public String getawarded_movie() {
		return awarded_movie;
	}

	public void setawarded_movie(String awarded_movie) {
		this.awarded_movie = awarded_movie;
	}

	public String getaward_type() {
		return award_type;
	}

	public void setaward_type(String award_type) {
		this.award_type = award_type;
	}

	public String getawarded_year() {
		return awarded_year;
	}

	public void setawarded_year(String awarded_year) {
		this.awarded_year = awarded_year;
	}

	public String getdate_added() {
		return date_added;
	}

	public void setdate_added(String date_added) {
		this.date_added = date_added;
	}

	public String getaward_desc() {
		return award_desc;
	}

	public void setaward_desc(String award_desc) {
		this.award_desc = award_desc;
	}
}

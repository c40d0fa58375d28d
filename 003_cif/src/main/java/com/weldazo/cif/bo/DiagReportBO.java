/*
 * Pairs a row name with an info string, both set at construction and replaceable through setters.
 */
package com.weldazo.cif.bo;

public class DiagReportBO 
{
	String Rowname;
	String Info;
	
	public DiagReportBO(String rowname,String info)
	{
		this.Rowname = rowname;
		this.Info = info;
	}
	
	public String getRowname()
	{
		 return Rowname;
	}
	
	public void setRowname(String rowname)
	{
		 Rowname = rowname;
	}
	
	public String getInfo()
	{
		 return Info;
	}
	
	public void setInfo(String info)
	{
		 Info = info;
	}
}

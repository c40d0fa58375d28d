/*
 * Static text helpers: literal substring replacement, comma splitting that keeps bracketed groups
 * whole, and quote stripping. getGroupedList calls oldReplace to pad empty fields before it
 * tokenizes.
 */
package com.weldazo.cif.service;

import java.util.StringTokenizer;
import java.util.Vector;

public class StringUtilities
{  
  /**
   * This method replaces the instances of  the search pattern in a string by a new
   * pattern.
   */
  public static String oldReplace(String aInput, String aOldPattern, String aNewPattern) {
    StringBuffer result = new StringBuffer();
    int startIdx = 0;
    int idxOld = 0;
    // Matches are found left to right without overlap, resuming after each replaced one;
    // aOldPattern must be non-empty, since an empty pattern is found at startIdx each time and the
    // index never moves.
    while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
	    result.append(aInput.substring(startIdx, idxOld));
	    result.append(aNewPattern);
	    startIdx = idxOld + aOldPattern.length();
    }
    result.append(aInput.substring(startIdx));
	return result.toString();
  }
  
  public static Vector getGroupedList(String str){
	  // Padding ",," to ", ," makes StringTokenizer return empty fields as a space that trims to
	  // "". Two passes handle runs: "a,,,b" becomes "a, ,,b", then "a, , ,b".
	  str=oldReplace(str, ",,", ", ,").trim();
	  str=oldReplace(str, ",,", ", ,").trim();
	  Vector<String> vector=new Vector<String>();
	  StringBuffer strbufATCommandBuffer = new StringBuffer(str);
	  if(str.indexOf("(")!=-1 && str.indexOf(")")!=-1 && str.indexOf(",")!=-1 )
	  {
		  int nCharFound = new String(strbufATCommandBuffer).indexOf(String.valueOf(","));
		  int nStCode = 0;
		  int nEnCode = 0;
		  if (nCharFound != -1)
		  {
			  // replace each bracketed group by "#" and keep the group aside
			  while (nCharFound != -1)
			  {
				  // Each pass takes the text from the first "(" to the first ")" and replaces it
				  // with "#", so "(1,2),(3,4),x" becomes "#,#,x" with "(1,2)" and "(3,4)" kept in
				  // vector.
				  nStCode = 0;
				  nEnCode = 0;
				  nStCode = new String(strbufATCommandBuffer).indexOf(String.valueOf("("),0);				  
				  nEnCode = new String(strbufATCommandBuffer).indexOf(")", 0);
				  vector.add(strbufATCommandBuffer.substring(nStCode, nEnCode + 1));
				  strbufATCommandBuffer = strbufATCommandBuffer.replace(nStCode,nEnCode + 1, "#");
				  nCharFound = new String(strbufATCommandBuffer).indexOf(String.valueOf("("));
			  }
		  }
	  }
	  StringTokenizer strTokenizer = new StringTokenizer(strbufATCommandBuffer.toString(), ",");
	  int nCnt = 0;
	  int counter=0;
	  String strElement;
	  Vector<String> retVector=new Vector<String>();
	  while (strTokenizer.hasMoreTokens())
	  {
          counter++;
		  strElement = strTokenizer.nextToken().trim();
		  // Each "#" token is swapped back for the next stored group in order, giving "(1,2)",
		  // "(3,4)", "x" for the example above.
		  if(strElement.equals("#"))
		  {
			  retVector.add(vector.get(nCnt));
			  nCnt++;
			  continue;
		  }		 
		  retVector.add(strElement);
	 }
	 return retVector;
  }
  
  /*
   * This method is used for removing the surrounding double quotes from string
   */
  public static String removeDoubleQuotes(String value){
	   
	   if(value==null)
	      return "";
	   
	   value = value.trim();
	   
	   if(value.equals(""))
	     return value;
  
	   // Keeps only the text between the first and the last quote, so x"ab"y gives ab; a value
	   // with no quote comes back trimmed.
	   int start = value.indexOf("\"");
	   int end = value.lastIndexOf("\"");
	   if(start != -1 && end != -1)
	      value = value.substring(start + 1, end);    
	    
	   return value;
  }
}

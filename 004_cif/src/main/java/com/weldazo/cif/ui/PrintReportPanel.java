package com.weldazo.cif.ui;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.log.service.LogController;
import com.weldazo.util.service.StringUtilities;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.util.Vector;

/**
 * Prints the text one page per print call, resuming at the first line that did not fit on the
 * previous page.
 */
public class PrintReportPanel implements Printable
{
   
	private String[] m_strLines;
    private int m_nLineIndex = 0;
	// Used to handle case when printable runs out of space
	private int m_nPrevLineIndex = 0;
	/**
	 * Starts at -1 so the first call, for page 0, never rewinds the line index.
	 */
	private int m_nPageIndex = -1;
	/**
	 * Purpose: To construct PrintReportPanel with String Parameter 
	 */
     
    public PrintReportPanel(String strText) throws Exception
    {       
         initLineArray(strText);
    }

   
  
    	/**
		* Purpose: Initializes the Line Array
		* Entry condition: none
		* Exit condition: none
		*/
		private void initLineArray(String strText)
		{
		    String strTempText = null;
		    //replace "\r\n" with ","
		    strTempText = StringUtilities.oldReplace(strText, "\r\n", ",");
		    //break into tokens
		    Vector vector = null;
		    vector = StringUtilities.getGroupedList(strTempText);

			// Vector.toArray fills and returns the given array, because it is exactly the vector's
			// size.
			m_strLines = new String[vector.size()];
			//copy the vector into string array
			m_strLines = (String [])vector.toArray(m_strLines);

        }
		/**
		* Purpose: Prints a single page
		* Entry condition: none
		* Exit condition: none
		*/
		public void printPage(Graphics g, PageFormat pageFormat)
		{
			//initialization
			int x = (int)pageFormat.getImageableX() + 10;
			int y = (int)pageFormat.getImageableY() + 10;
			int nImageableWidth = (int)pageFormat.getImageableWidth() - 25;
			int nImageableHeight = (int)(pageFormat.getImageableY() + pageFormat.getImageableHeight()) - 25;
			//get the FontMetrics object for the font
			FontMetrics fontMetrics = g.getFontMetrics(ConstantClass.T3FONT);

			int nLineHeight = fontMetrics.getHeight();
			//update m_nPrevLineIndex with the index of the current line to be printed
			m_nPrevLineIndex = m_nLineIndex;
			// Stops before a line whose baseline would pass the usable height, so that line starts
			// the next page.
			while ((m_nLineIndex < m_strLines.length) 
			 && (y + nLineHeight <= nImageableHeight))
			{
				String line = m_strLines[m_nLineIndex];
				//get the width of the current line
				int nStrWidth = fontMetrics.stringWidth(line);

				if (nStrWidth > nImageableWidth)
				{
					// Compute how many lines the string gets wrapped to
					double nRatio = nStrWidth * 1.0 / nImageableWidth;
					// A line that is too wide is cut into ceil(width ratio) parts. For example,
					// 900 px in 400 px gives a ratio of 2.25 and three parts.
					int nlinesAfterWordWrap = (int) Math.ceil(nRatio);
					//if number of lines after wrap is > number of remaining lines,
					//then go to next page and print this line on the next page,
					//unless nothing has been printed on this page yet
					if (y + nlinesAfterWordWrap * nLineHeight > nImageableHeight && m_nLineIndex != m_nPrevLineIndex)
					{
							// The index is not advanced, so the whole wrapped line moves to the
							// next page instead of splitting across two pages.
							break;
					}
					//find out how many characters can be fit within a line
					int nPartLineLength = (int) (line.length() / nRatio);
					//word wrap the line and print the parts
					while (line.length() > nPartLineLength)
					{
						String strWrappedLine = line.substring(0, nPartLineLength);
						g.drawString(strWrappedLine, x, y);
						y += nLineHeight;
						line = line.substring(nPartLineLength);
					}
				
				}
				//print the line
				g.drawString(line, x, y);
				y += nLineHeight;
				//increment current line index
				m_nLineIndex++;
			}
		}

	 public int print(Graphics graphics, PageFormat pageFormat, int pageIndex) throws PrinterException
	 {
		LogController.getLogController();
		LogController.addLogMsg("debug", "info", getClass().getName() + ":" + "pageIndex = " + pageIndex);
		//set the font and its color
		graphics.setColor(Color.black);
		// Must be the font printPage measures with, or the wrapping and page breaks are worked out
		// from the wrong widths.
		graphics.setFont(ConstantClass.T3FONT);
		//update member vars with the current index
		if (m_nPageIndex == pageIndex) {
			// The print system may call print more than once for the same page. Rewinding to that
			// page's first line redraws the same content instead of continuing past it.
			m_nLineIndex = m_nPrevLineIndex;
		}
		m_nPageIndex = pageIndex;
		//return NO_SUCH_PAGE if the line array exhausted
		if (m_nLineIndex >= m_strLines.length)
		{
			// Checked after the rewind, so a repeated call for the last page still prints it.
			return Printable.NO_SUCH_PAGE;
		}

		//call our custom Single Page Print Routine
		printPage(graphics, pageFormat);

		//return PAGE_EXISTS
		return Printable.PAGE_EXISTS;
    }
	  
}

package com.weldazo.cif.ui;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.util.service.StringUtilities;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.util.Vector;

/**
 * This class is responsible for printing a block of text.
 */
public class PrintReportPanel implements Printable
{
    private String[] m_strLines;

    // m_font is the font for printing.
    private Font m_font = ConstantClass.T3FONT;

    // This holds the next line number to print.
    private int m_nLineIndex =0;

    // This holds the line number the last printed page started with.
    private int m_nPrevLineIndex =0;

    // This hold the page which is currently printed.
    private int m_nPageIndex=-1;

    /**
    * Public constructor
    * @param strText The string to be displayed and/or printed.
    */

    public PrintReportPanel( String strText )
    {
        initLineArray(strText);
    }

    /**
     * This method takes the string in a textarea and convert it
     * to an array of string. The code grouped into 2 parts
     * 1) Parse the string using ',' as token using
     *      StringUtilities.getGroupedList()
     * 2) The list obtained from first step is converted to a String[]
     */

    private void initLineArray(String strText)
    {
        String strTempText = null;

        // This part replace the \r\n (enter key) with ','. 
        strTempText = StringUtilities.oldReplace( strText, "\r\n", "," );

        Vector vector = null;
        vector = StringUtilities.getGroupedList( strTempText );

        m_strLines = new String[vector.size()];
        // convert the vector to string[]
        m_strLines = (String[]) vector.toArray(m_strLines);
    }


    /**
    * This method does the actual printing for a physical page.
    * Lines wider than the page are wrapped into several parts.
    * @param g reference to the Graphics context to be used for printing
    */

    public void printPage(  Graphics g, PageFormat pageFormat )
    {
        // get the top left position of the page to be printed.
        int x = (int)pageFormat.getImageableX() + 10;
        int y = (int)pageFormat.getImageableY() + 10;

        // get the dimension of the page.
        int nImageableWidth = (int)pageFormat.getImageableWidth() - 25;
        int nImageableHeight = (int)(pageFormat.getImageableY() + pageFormat.getImageableHeight()) - 25;

        // y will carry the position of the next line to be printed. It is here where
        // increment to move to next line will happen.

        // This is the font metrics for this font.
        FontMetrics fontMetrics = g.getFontMetrics(m_font);

        // This is the height of a line
        int nLineHeight         = fontMetrics.getHeight();

        // This remembers where this page began so that a repeated request for the same page can
        // rewind to it.
        m_nPrevLineIndex = m_nLineIndex;

        // check if the next line can be printed without exceeding the height.
        while ( y + nLineHeight <= nImageableHeight )
        {
            // m_nLineIndex is the next string to be printed.
            // It is compared with the total number of strings.
            if( m_nLineIndex <  m_strLines.length )
            {
                // now we will read the string line by line and check if its width can be accomdated or not
               
                    String line = m_strLines[m_nLineIndex];

                // Check to see if the line will exceed the length of the imageable
                int nStrWidth = fontMetrics.stringWidth(line);

                if( nStrWidth > nImageableWidth )
                {
                    // For example, a 1200 px line in 500 px gives ratio 2.4, so it needs 3 printed
                    // lines. At 120 characters the part length is (int)(120/2.4)=50, giving parts
                    // of 50 and 50, and the last 20 are drawn after the loop.
                    double nRatio = nStrWidth * 1.0 / nImageableWidth;

                    // here we will find the number of lines required after word wrap
                    int nlinesAfterWordWrap = (int)Math.ceil(nRatio);
                    
                    // check if the available page length can accomdate the line after word wrap,
                    // or if nothing has been printed on this page yet.
                    if(  y + ( nlinesAfterWordWrap * nLineHeight ) <= nImageableHeight
                         || m_nLineIndex == m_nPrevLineIndex )
                    {
							int nPartLineLength = (int)(line.length()/nRatio);
							String strPart      = null;

							// The strict ">" leaves the final part, of length up to
							// nPartLineLength, to the drawString below.
							while( line.length() > nPartLineLength ) 
							{
								strPart = line.substring( 0, nPartLineLength );
								g.drawString( strPart , x, y );
								y = y + nLineHeight ;
								line = line.substring(nPartLineLength );
                    }
                    }
                    else
                    {
                        return;
                    }
                }
                
              
                // we adjust the value of y for the next increment line only after printing the present line.
                g.drawString( line, x, y );
                y = y + nLineHeight;
                m_nLineIndex++;
            }
            else
            {
                return;
            }
        }
    }


    /**
     * This is implementation of  the Printable interface. 
     * @param g
     * @param pageFormat
     * @param pageIndex
     */

    public  int print(  Graphics g,
                        PageFormat pageFormat,
                        int pageIndex) throws PrinterException
    {
        System.out.println("pageIndex = " + pageIndex );


        g.setColor(Color.black);
        g.setFont(m_font);
        // the same page is requested again, so start again from its first line
        if(m_nPageIndex == pageIndex )
        {
            m_nLineIndex = m_nPrevLineIndex;
        }

        m_nPageIndex =  pageIndex;

        // check if all lines are printed already.
        if( m_nLineIndex  >= m_strLines.length )
        {
            return Printable.NO_SUCH_PAGE;
        }

        printPage(g, pageFormat);

        return Printable.PAGE_EXISTS;
    }
}

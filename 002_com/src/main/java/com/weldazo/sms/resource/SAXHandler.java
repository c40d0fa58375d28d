package com.weldazo.sms.resource;

import com.weldazo.sms.service.SMSErrorHandler;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Stack;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Parses the menu profile once, in the constructor, and keeps the built menu items in parentlist.
 */
public class SAXHandler
{
	ArrayList parentlist = new ArrayList();
	public SAXHandler(String fileName)
	{
		DefaultHandler handler = new MenuHandler();
		parseXmlFile(fileName,handler,true);
	}
	
	/**
	 * Only an IOException is passed to SMSErrorHandler; SAX and parser configuration exceptions
	 * end the parse with the items built so far.
	 */
	public void parseXmlFile(String filename, DefaultHandler handler, boolean validating)
	{
		String MMI_9001		= "MMI_9001";
		String SMS_0042		= "SMS_0042"; // Menu Resource not found (IOException from SaxParser.parse() )!
		try
		{
		    SAXParserFactory factory = SAXParserFactory.newInstance();
		    factory.setValidating(validating);
		    SAXParser parser = factory.newSAXParser();
		    parser.parse(new File(filename),handler);
		}
		catch( org.xml.sax.SAXException  se )
		{

		} 
		catch( ParserConfigurationException  pce )
		{

		} 
		catch(IOException e)	
		{
		    new SMSErrorHandler().handleSystemException(MMI_9001,SMS_0042);
		}
	}
	
	public class MenuHandler extends DefaultHandler
	{	
	    String m_strName ;
	    String m_strClass ;
	    String m_strParent ;
	    boolean isLeaf ;
		boolean menuflag = false ;
	    Stack stack = new Stack();
	    String menuName;
		/**
		 * menuflag is set when a menu-item opens and cleared when it closes, so only elements
		 * closing inside a menu item push their text.
		 */
		public void startElement(String uri, String localname,String qname, Attributes attr)
			throws org.xml.sax.SAXException
		{
		    menuName = "";
		    if (qname.equals("menu-item"))
		    {
		        menuflag = true ;
		    }
		}
		public void characters(char[] ch, int start, int length)
			throws org.xml.sax.SAXException
		{
		   // Each call appends to menuName, which is cleared when an element opens, so an element's
		   // pushed value is all of its text.
		   menuName = menuName + new String(ch,start,length);
		}
		/**
		 * Collects the child values of a menu item and builds the item
		 * when the menu item element closes.
		 */
		public void endElement(String uri, String localName, String tagName)
			throws org.xml.sax.SAXException
		{
			if (menuflag)
			{
		        if (tagName.equals("menu-item"))
				{
		            // Arguments are evaluated left to right and the stack pops the newest value
		            // first, so a menu-item must hold exactly ten children in the order
		            // QualifiedName, Name, Class, Parent, IsLeaf, Locale, reqFunction,
		            // SecurityCheck, NeedCheck, Type. Fewer throws EmptyStackException.
		            // Boolean.valueOf gives false for anything but "true".
		            parentlist.add(new MenuItem((String)stack.pop(), // Type
		                        Boolean.valueOf((String)stack.pop()).booleanValue(), //NeedCheck
		                        Boolean.valueOf((String)stack.pop()).booleanValue(),  // SecurityCheck
		                        (String)stack.pop(), //reqFunction
		                        (String)stack.pop(), //Locale
		                        Boolean.valueOf((String)stack.pop()).booleanValue(), //IsLeaf
		                        (String)stack.pop(), //Parent
		                        (String)stack.pop(), //Class
		                        (String)stack.pop(), //Name
		                        (String)stack.pop()) //QualifiedName 
		            );
		            menuflag = false ;
				}
				else
				{
		            stack.push(menuName);
				}	        
			}
		}
	}
	/**
	 * @return the parsed menu items
	 */
	public ArrayList getMenuList()
	{
		return parentlist;
	}
}

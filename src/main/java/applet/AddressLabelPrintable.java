/*
 * Renders an Address as a one-page label. print builds a newline-separated text block with the
 * town and postcode on one tab-joined line. drawString then lays that block out line by line from
 * the imageable origin.
 */
package applet;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.util.ArrayList;
import java.util.Arrays;

public class AddressLabelPrintable implements Printable {

	private Address address = null;
	
	public AddressLabelPrintable(Address address) {
		this.address = address;
	}
	
	@Override
	public int print(Graphics g, PageFormat pageFormat, int pageIndex) throws PrinterException {
		// Only page 0 exists, so the print system stops after one label.
		if(pageIndex>0) return Printable.NO_SUCH_PAGE;
		

		Graphics2D g2d = (Graphics2D)g;
		// Moves the origin to the imageable area so the drawing offsets are measured from the
		// printable margin.
		g2d.translate((int)pageFormat.getImageableX(), (int)pageFormat.getImageableY());
		Font font = new Font("TimesRoman",Font.PLAIN,12);
		g2d.setFont(font);

		String faddr = address.name+"\n"+(address.address1 != null ? address.address1+"\n" : "");
		if(address.address2 != null && address.address2.length() > 2) {
			faddr+=address.address2+"\n";
		}
		
		faddr+=(address.town != null ? address.town : "")+"\t\t";
		if(address.postcode != null && address.postcode.length() > 2) {
			faddr+=address.postcode+"\n";
		} else {
			faddr+="\n";
		}
		// County takes the place of a short or missing address2, so the label never shows both.
		if((address.address2 == null || address.address2.length() < 3) && address.county != null && address.county.length() > 2) {
			faddr+=address.county+"\n";
		}
		
		// Country is added only when the postcode is absent, shorter than three characters or "0".
		if(address.country != null && (address.postcode == null || address.postcode.length() < 3 || "0".equals(address.postcode))) { 
			faddr+=address.country+"\n";
		}
		// Collapses each non-overlapping pair of newlines, which drops the blank line left when,
		// for example, address1 is empty.
		faddr=faddr.replace("\n\n", "\n");
		drawString(g2d, faddr, 15, 10);

        return Printable.PAGE_EXISTS;
	}
	
	// Draws each line of str; tab-separated sections on a line are spaced out horizontally.
	private void drawString(Graphics2D g, String str, float x, float y) {
		 // The line height is also used as the horizontal gap between tab sections; y grows before
		 // each draw, so the first baseline is one line below y.
		 float lineHeight = g.getFontMetrics().getHeight()-2;
		 float startX = x;
		 for (String line : str.split("\n"))   {
			 if(line.contains("\t")) {
				 y += lineHeight;
		           // Consecutive tabs give empty sections: "Town\t\tAB1 2CD" splits into Town, "",
		           // AB1 2CD, so the postcode starts two gaps after the town's width.
		           ArrayList<String> sections = new ArrayList<String>(Arrays.asList(line.split("\t")));
		           float sWidth = g.getFontMetrics().stringWidth(sections.get(0));
		           g.drawString(sections.get(0), x, y);
		           sections.remove(0);
		           for(String tab : sections) {
		        	   x+=sWidth + lineHeight;
			           g.drawString(tab, x, y);
			           sWidth=g.getFontMetrics().stringWidth(tab);
		           }
		           // Resets x so the next line starts at the left margin again.
		           x=startX;
		       } else {
		            g.drawString(line, x, y+= lineHeight);
		       }
		 }  
	}
	

}

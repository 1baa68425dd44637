/*
 * Checks the rules that decide whether validate accepts an address, then prints labels through
 * LabelExample.print into memory and reads back what was drawn. The printed helper scans the
 * PostScript for each hex-encoded string drawn and decodes it, then appends the page count. Every
 * label test therefore compares one list: the drawn lines in order, ending with a pages entry.
 */
package applet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HexFormat;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;

public class AddressLabelTest {

	/**
	 * Town, county and country stay fixed, so each test varies only name, the two address lines
	 * and postcode.
	 */
	private static Address address(String name, String address1, String address2, String postcode) {
		Address address = new Address();
		address.name = name;
		address.address1 = address1;
		address.address2 = address2;
		address.town = "Leeds";
		address.county = "West Yorkshire";
		address.postcode = postcode;
		address.country = "United Kingdom";
		return address;
	}

	// Prints the label as LabelExample does and reads back the drawn strings, then the page count.
	private static List<String> printed(Address address) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		LabelExample.print(address, out);
		String ps = out.toString("ISO-8859-1");
		List<String> lines = new ArrayList<String>();
		// Each drawn string appears as a hex string and three tokens before the S operator; group
		// 1 captures the hex digits.
		Matcher drawn = Pattern.compile("<(\\p{XDigit}*)> \\S+ \\S+ \\S+ S\\n").matcher(ps);
		while(drawn.find()) {
			lines.add(new String(HexFormat.of().parseHex(drawn.group(1)), "ISO-8859-1"));
		}
		// Each page starts with a %%Page: comment, so one page splits into two pieces, giving 2 −
		// 1 = 1.
		lines.add("pages: " + (ps.split("%%Page: ").length - 1));
		return lines;
	}

	@Test
	public void validatesAFullAddress() {
		assertTrue(address("Jane Smith", "1 High Street", "Headingley", "LS6 3AB").validate());
	}

	@Test
	public void validateNeedsNamePostcodeAndOneAddressLine() {
		assertFalse(address(null, "1 High Street", null, "LS6 3AB").validate());
		// A two-letter name is rejected even with an address line and a postcode present.
		assertFalse(address("Jo", "1 High Street", null, "LS6 3AB").validate());
		assertFalse(address("Jane Smith", "1 High Street", null, null).validate());
		assertFalse(address("Jane Smith", null, null, "LS6 3AB").validate());
		assertTrue(address("Jane Smith", null, "Headingley", "LS6 3AB").validate());
	}

	@Test
	public void printsTheLabelOnOnePage() throws Exception {
		assertEquals(List.of("Jane Smith", "1 High Street", "Headingley", "Leeds", "LS6 3AB", "pages: 1"),
				printed(address("Jane Smith", "1 High Street", "Headingley", "LS6 3AB")));
		// A missing first address line is left out entirely, not printed as a blank line.
		assertEquals(List.of("Jane Smith", "Headingley", "Leeds", "LS6 3AB", "pages: 1"),
				printed(address("Jane Smith", null, "Headingley", "LS6 3AB")));
	}

	@Test
	public void shortSecondLineGivesCountyAndShortPostcodeGivesCountry() throws Exception {
		// With a one-letter second line and a one-character postcode, the label shows county and
		// country instead of those values.
		assertEquals(List.of("Jane Smith", "1 High Street", "Leeds", "West Yorkshire", "United Kingdom", "pages: 1"),
				printed(address("Jane Smith", "1 High Street", "x", "0")));
	}

	@Test
	public void secondPageDoesNotExist() throws Exception {
		// The Graphics is null, so page index 1 must be answered as no such page without anything
		// being drawn.
		assertEquals(Printable.NO_SUCH_PAGE, new AddressLabelPrintable(new Address()).print(null, new PageFormat(), 1));
	}
}

/*
 * Builds one fixed address, checks it with validate, and hands it to print, which wraps it in an
 * AddressLabelPrintable for a PrinterJob. The job draws to the default printer unless an output
 * stream is given, when it writes PostScript into that stream instead.
 */
package applet;

import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.FileOutputStream;
import java.io.OutputStream;
import javax.print.DocFlavor;
import javax.print.StreamPrintServiceFactory;

/**
 * Prints a sample address label as a calling program does: into the PostScript file named
 * by the first argument, else to the default printer.
 */
public class LabelExample {

	public static void main(String[] args) throws Exception {
		Address address = new Address();
		address.name = "Jane Smith";
		address.address1 = "1 High Street";
		address.address2 = "Headingley";
		address.town = "Leeds";
		address.county = "West Yorkshire";
		address.postcode = "LS6 3AB";
		address.country = "United Kingdom";
		if(!address.validate()) {
			System.err.println("The address is not valid: nothing printed.");
			System.exit(1);
		}
		// A null resource is allowed here and is simply not closed, so with no argument print gets
		// null and uses the default printer.
		try(OutputStream out = args.length > 0 ? new FileOutputStream(args[0]) : null) {
			print(address, out);
		}
	}

	// Prints the label into out as PostScript, or to the default printer when out is null.
	static void print(Address address, OutputStream out) throws PrinterException {
		PrinterJob job = PrinterJob.getPrinterJob();
		job.setPrintable(new AddressLabelPrintable(address));
		if(out != null) {
			// The first stream factory found that turns a Printable into PostScript becomes the
			// job's service, so the pages go into out rather than to a device.
			job.setPrintService(StreamPrintServiceFactory.lookupStreamPrintServiceFactories(
					DocFlavor.SERVICE_FORMATTED.PRINTABLE, "application/postscript")[0].getPrintService(out));
		}
		// No dialog is shown; print runs the printable for each page until it reports no such
		// page.
		job.print();
	}
}

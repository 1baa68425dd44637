/*
 * Holds a postal address and accepts it only with a name of three or more characters, a postcode
 * and an address line.
 */
package applet;

public class Address {

	String	name;
	String	address1;
	String	address2;
	String	town;
	String	county;
	String	postcode;
	String	country;
	
	public boolean validate() {
		if(name==null || name.length()<3) { 
			return false;
		}
		
		if(postcode==null) {
			return false;
		}
		
		if(address1==null && address2 == null) {
			return false;
		}
		
		return true;
	}

}

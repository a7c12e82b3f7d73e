package lotus.dco.beans;

public abstract class DCOBase{
	
	
	//debugging flag
	protected boolean debug;
	protected String className;

	/*
	 * Default constructor
	 */

	public DCOBase() {
		className = "DCOBase";
		debug = false;
	}

	/**
	 * Subclasses pass their own name so that printDebug output is prefixed with it, as in
	 * "DCOCalendarEntry: In the create method".
	 */
	protected DCOBase(boolean deb, String className) {
		this.className = className;
		debug = deb;
	}


	public boolean getDebug() {
		return this.debug;
	}


	public void setDebug( boolean deb) {
		this.debug = deb;

	}

	/*
	 * Diagnostic method to print debug statements.
	 * @param str String to print
	 */
	protected void printDebug(String str) {
		// Prints whatever the debug flag says; callers test debug themselves before calling.
		System.out.println(className + ": " + str);
	}

	/*
	 * Diagnostic method to print statements.
	 * @param str String to print
	 */
	protected void print(String str) {
		System.out.println(str);
	}
	


}

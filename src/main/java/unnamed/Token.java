/*
 * Holds a token's text, a char symbol, a byte of flags and an int extra; the three-argument
 * constructor sets extra to -1.
 */
package unnamed;

public final class Token
{
	public final String text;
	public final char symbol;
	public final byte flags;
	public final int extra;


	public Token(int left, int right, String original)
	{
		this.text = original;
		this.symbol = (char) left; 
		// The cast truncates, so a right of 300 stores 44.
		this.flags = (byte) right;
		this.extra = -1;
	}

	public Token(String text, int symbol, int flags, int extra)
	{
		this.text = text;
		this.symbol = ((char) symbol);
		this.flags = ((byte) flags);
		this.extra = extra;
	}



}

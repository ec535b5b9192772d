/*
 * Declares a message type whose j method, called with a numeric id, returns a new instance, the
 * shared default, a ConfigMessageBuilder around that default, or a z42 field table naming
 * ProfileItemMessage.class. The static block creates the default and registers it with p32.e.
 */
package unnamed;

public final class ProfileMessage9 extends p32 implements o42
{

	// Field names are resolved reflectively by the message schema.
	private int zbd;
	private static final ProfileMessage9 DEFAULT_INSTANCE;
	private w32 zbe;
	private ProfileSettings zbf;


	public ProfileMessage9()
	{
		// zbe starts as y42.f rather than null.
		this.zbe = y42.f;
	}

	@Override
	public final Object j(int id, p32 argument)
	{
		switch (id)
		{
			case 4:
			return new ProfileMessage9();
			
			case 5:
			return new ConfigMessageBuilder(ProfileMessage9.DEFAULT_INSTANCE);
			
			case 6:
			return ProfileMessage9.DEFAULT_INSTANCE;
			
			case 1:
			return ((byte) 1);
			
			case 3:
			return new z42(ProfileMessage9.DEFAULT_INSTANCE, "", new Object[] {"", "", ProfileItemMessage.class, ""});
			
			default:
			{
				return null;
			}
		}
	}

	static {
		DEFAULT_INSTANCE = new ProfileMessage9();
		p32.e(ProfileMessage9.class, ProfileMessage9.DEFAULT_INSTANCE);
	}
}

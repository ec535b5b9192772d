package unnamed;

public final class TimeoutTask extends y20
{
    public final String label;

    public TimeoutTask(String str)
    {
        super(OptionBundles.create(str), OptionBundles.create(str), true, DefaultSets.EMPTY, 2000);
        this.label = str;
    }
}

package unnamed;

public final class PlaceholderOptions extends OptionsBase {
}

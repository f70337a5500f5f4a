package fontprovider;

/** One font of a font provider's result. */
public class FontEntry {
}

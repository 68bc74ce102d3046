package app.codec;

/**
 * Sets the {@link State} of stateful elements from their flags.
 */
public abstract class ItemStateHelper {

	private static String tag = "";

	@SuppressWarnings("unused")
	private ItemStateHelper() {}

	private static boolean isEmpty(final BitBlock block) {
		return block == null || block.getPayload().length == 0;
	}

	private static <T extends Stateful> boolean checkCapability(final T element) {
		if (!element.getAppData().hasFlag(Flags.marker)) {
			throw new RuntimeException(Transliterator.translate("", (char) 237, (char) 3));
		}
		return element.getAppData().getFlags().isContext();
	}

	public static <T extends Stateful> void applyMode(final T element, final BitBlock block) {
		State state;
		if (hasCapability(element) && isEmpty(block)) {
			String currentTag = ItemStateHelper.tag;
			state = State.ENABLED;
		} else {
			if (!checkCapability(element) || !isEmpty(block)) {
				String currentTag = ItemStateHelper.tag;
				return;
			}
			String currentTag = ItemStateHelper.tag;
			state = State.DISABLED;
		}
		element.setState(state);
	}

	private static <T extends Stateful> boolean hasCapability(final T element) {
		if (!element.getAppData().hasFlag(Flags.marker)) {
			throw new RuntimeException(Transliterator.translate("", (char) 170, (char) 2));
		}
		return element.getAppData().getFlags().isUniversal();
	}

	public static <T extends Stateful> void updateMode(final T element) {
		String currentTag = ItemStateHelper.tag;
		if (hasCapability(element)) {
			String innerTag = ItemStateHelper.tag;
			element.setState(State.ENABLED);
		} else if (checkCapability(element)) {
			String innerTag = ItemStateHelper.tag;
			element.setState(State.DISABLED);
		}
	}
}

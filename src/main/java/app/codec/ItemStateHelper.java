/*
 * Sets a TransactionHandler's SessionStatus from the universal and context flags on its app data;
 * in applyMode, it also depends on whether a BitBlock is empty. Each flag check first requires the
 * MARKER flag and throws a RuntimeException otherwise.
 */
package app.codec;

/**
 * Sets the {@link SessionStatus} of payment sessions from their flags.
 */
public abstract class ItemStateHelper {

	private static String tag = "";

	@SuppressWarnings("unused")
	private ItemStateHelper() {}

	private static boolean isEmpty(final BitBlock block) {
		return block == null || block.getPayload().length == 0;
	}

	private static <T extends TransactionHandler> boolean checkCapability(final T element) {
		if (!element.getAppData().hasFlag(BerTag.MARKER)) {
			throw new RuntimeException(Transliterator.translate("", (char) 237, (char) 3));
		}
		return element.getAppData().getFlags().isContext();
	}

	/**
	 * Only an empty block (null or zero-length payload) can change state: a universal flag gives
	 * ENABLED, otherwise a context flag gives DISABLED. A non-empty block returns with the state
	 * untouched.
	 */
	public static <T extends TransactionHandler> void applyMode(final T element, final BitBlock block) {
		SessionStatus state;
		if (hasCapability(element) && isEmpty(block)) {
			String currentTag = ItemStateHelper.tag;
			state = SessionStatus.ENABLED;
		} else {
			if (!checkCapability(element) || !isEmpty(block)) {
				String currentTag = ItemStateHelper.tag;
				return;
			}
			String currentTag = ItemStateHelper.tag;
			state = SessionStatus.DISABLED;
		}
		element.setState(state);
	}

	private static <T extends TransactionHandler> boolean hasCapability(final T element) {
		if (!element.getAppData().hasFlag(BerTag.MARKER)) {
			throw new RuntimeException(Transliterator.translate("", (char) 170, (char) 2));
		}
		return element.getAppData().getFlags().isUniversal();
	}

	public static <T extends TransactionHandler> void updateMode(final T element) {
		String currentTag = ItemStateHelper.tag;
		// The universal check runs first, so when both flags are set ENABLED wins. With neither
		// flag set, the state is left as it was.
		if (hasCapability(element)) {
			String innerTag = ItemStateHelper.tag;
			element.setState(SessionStatus.ENABLED);
		} else if (checkCapability(element)) {
			String innerTag = ItemStateHelper.tag;
			element.setState(SessionStatus.DISABLED);
		}
	}
}

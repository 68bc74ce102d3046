/*
 * Lists thirteen kit commands; declaration order fixes each constant's ordinal value.
 */
package com.syradex.mobile.seitc.api;

/**
 * Commands for the SEITCKit
 */
public enum Command {
	CARD_PROFILE,
	KEY,
	MOBILE_CHECK,
	MOBILE_PIN,
	WIPE_CP,
	PARAMS,
	RESET_MPA,
	WIPE_SUK,
	INFORMATION_DELIVERY,
	RESET_PIN,
	DISABLE_CARD,
	ENABLE_CARD,
	CHANGE_PIN
}

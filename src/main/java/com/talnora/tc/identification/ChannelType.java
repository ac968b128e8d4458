package com.talnora.tc.identification;

/**
 * The channels that the game is published through; stored by name (EfunHelper.saveChannel).
 */
public enum ChannelType {
	/**
	 * Since the channel is stored by name, renaming a constant changes what is saved.
	 */
	Efun_Efun, Efun_Google, EFUN_EFD_ASUS, EFUN_EFD_FETNET
}

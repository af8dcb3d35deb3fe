package com.punchbox.hailstone;

/**
 * Stand-in for the redeem listener of Punchbox's Hailstone SDK (see HSInstance).
 */
public interface HSRedeemListener {
	void RedeemSuccess(int number);

	void RedeemFailed(int status, String errorMessage);
}

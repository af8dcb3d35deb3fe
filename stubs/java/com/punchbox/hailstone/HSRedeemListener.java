package com.punchbox.hailstone;

public interface HSRedeemListener {
	void RedeemSuccess(int number);

	void RedeemFailed(int status, String errorMessage);
}

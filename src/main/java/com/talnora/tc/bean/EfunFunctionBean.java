/*
 * Holds one button entry as four plain string properties whose setters store any value unchecked,
 * so a key missing from the source stays null.
 */
package com.talnora.tc.bean;

/**
 * One button of the login-ways answer (buttonControlJson): its key, condition, link and status
 * ("1" = on).
 */
public class EfunFunctionBean {
	private String buttonKey;
	/**
	 * Stored and returned as given; the bean itself does not interpret the condition.
	 */
	private String condition;
	private String remark;
	private String status;

	public String getButtonKey() {
		return buttonKey;
	}

	public void setButtonKey(String buttonKey) {
		this.buttonKey = buttonKey;
	}

	public String getCondition() {
		return condition;
	}

	public void setCondition(String condition) {
		this.condition = condition;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}

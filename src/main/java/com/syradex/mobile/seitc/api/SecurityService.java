/*
 * Reports three yes-or-no checks: supported, trusted and provisioned state.
 */
package com.syradex.mobile.seitc.api;

public interface SecurityService {
	
	public boolean isSupported();
		
	public boolean isTrusted();
	
	public boolean isProvisioned(); 
	

}

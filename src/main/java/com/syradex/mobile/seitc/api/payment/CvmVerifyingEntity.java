package com.syradex.mobile.seitc.api.payment;

/**
 * Entity that verified the CVM.
 */
public enum CvmVerifyingEntity {

    /**
     * Constants keep their declared spelling; renaming one changes its name() and valueOf() value.
     */
    NO_CD_CVM_verified, MOBILE_APPLICATION, CO_RESIDING_SE_APP, TEE_APP, WALLET, CLOUD, MOBILE_OS, AUTHORIZATION_HOST, MG, TERMINAL, VMPA
}

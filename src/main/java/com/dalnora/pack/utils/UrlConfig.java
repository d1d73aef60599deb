package com.dalnora.pack.utils;

import config.AppConfig;

/**
 * Addresses of the privacy policy and user agreement pages, as the server sent them with the user
 * info (url_conf). The flag (true from the consent dialog, false from the login dialogs) does not
 * change the address.
 */
public class UrlConfig {

    public static String getPrivacyUrl(boolean consent) {
        return AppConfig.privacyUrl;
    }

    public static String getAgreementUrl(boolean consent) {
        return AppConfig.agreementUrl;
    }
}

package com.dalnora.pack.web;

/**
 * The login dialogs' name for the web page: the same page as {@link WebViewActivity}.
 */
public class X5WebViewActivity extends WebViewActivity {
}

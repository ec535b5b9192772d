package com.ixnolia.yonetici;

public final class SiteActivity extends BaseActivity {}

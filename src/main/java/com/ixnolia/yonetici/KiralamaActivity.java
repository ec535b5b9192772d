package com.ixnolia.yonetici;

public class KiralamaActivity extends BaseActivity {
}

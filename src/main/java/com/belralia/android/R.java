package com.belralia.android;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int ic_launcher=0x7f020000;
    }
    public static final class id {
        public static final int aa_com=0x7f050008;
        public static final int aa_net=0x7f050009;
        public static final int aa_org=0x7f050007;
        public static final int buttonUrl=0x7f050002;
        public static final int buttonini=0x7f050001;
        public static final int chkzoom=0x7f050004;
        public static final int gv_com=0x7f050005;
        public static final int gv_info=0x7f050006;
        public static final int textidio=0x7f050000;
        public static final int textidio2=0x7f050003;
        public static final int webView1=0x7f05000a;
    }
    public static final class layout {
        public static final int main=0x7f030000;
        public static final int webview=0x7f030001;
    }
    public static final class string {
        public static final int app_name=0x7f040000;
        public static final int idioma=0x7f040004;
        public static final int iniciar=0x7f040003;
        public static final int salir=0x7f040002;
        public static final int title=0x7f040001;
        public static final int verzoom=0x7f040005;
    }
}

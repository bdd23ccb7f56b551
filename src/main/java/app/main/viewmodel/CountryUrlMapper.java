/*
 * Chooses the config source from the page fetched at the country URL. A usable text is returned as
 * it is; otherwise the config URL is rewritten for a region chosen by the country code from
 * ConfigLoadMapper, and then fetched.
 */
package app.main.viewmodel;

import app.config.FeedbackConfig;
import d.a.a.a.network.api.FeedbackRepository;

import io.reactivex.Single;
import java.util.Locale;

public final class CountryUrlMapper<T, R> implements u.a.x.d_2 {

    public final ConfigLoadMapper loadMapper;
    public final String countryCode;

    public CountryUrlMapper(ConfigLoadMapper loadMapper, String countryCode) {
        this.loadMapper = loadMapper;
        this.countryCode = countryCode;
    }

    @Override
    public Object a(Object o) {
        String res = (String) o;
        Single result;
        l.y.c.j.e(res, "res");
        // Use the fetched value unless it is empty or refers to firebase; otherwise load from the regional storage
        if ((res.length() > 0) && !res.contains("firebase")) {
            // Non-empty text without the substring "firebase" is itself the result, and no further
            // request is made.
            result = Single.just(res);
            l.y.c.j.d(result, "Single.just(res)");
        } else {
            FeedbackRepository api = this.loadMapper.viewModel.api;
            String code = this.countryCode;
            l.y.c.j.d(code, "it");
            FeedbackConfig config = FeedbackConfig.INSTANCE;
            // Starts as FeedbackConfig's configUrl and is left unchanged for codes found in
            // neither list.
            String originUrl = config.configUrl;
            l.y.c.j.e(code, "countryCode");
            l.y.c.j.e(originUrl, "originUrl");
            Locale locale = Locale.ENGLISH;
            l.y.c.j.d(locale, "Locale.ENGLISH");
            // Lowercased with the English locale so that the match does not depend on the device
            // locale; matching is a substring test on the comma-separated list.
            String lcCountryCode = code.toLowerCase(locale);
            l.y.c.j.d(lcCountryCode, "(this as java.lang.String).toLowerCase(locale)");
            if ((",al,ad,at,by,be,ba,bg,hr,cy,cz,dk,ee,fo,fi,fr,de,gi,gr,hu,is,ie,im,it,rs,lv,li,lt,lu,mk,mt,md,mc,me,nl,no,pl,pt,ro,ru,sm,rs,sk,si,es,se,ch,ua,gb,va,rs,ml,so,ng,ci,uz,au,ye,mr,bf,ly,sn,").contains(lcCountryCode)) {
                // For example, "DE" becomes "de" and is found in the first list, so
                // "/configstorage/" becomes "/configstorageeu/" and "us-west-2" becomes
                // "eu-west-2" in the URL.
                originUrl = originUrl.replace("/configstorage/", "/configstorageeu/").replace("us-west-2", "eu-west-2");
            } else {
                Locale locale2 = Locale.ENGLISH;
                l.y.c.j.d(locale2, "Locale.ENGLISH");
                String lcCountryCode2 = code.toLowerCase(locale2);
                l.y.c.j.d(lcCountryCode2, "(this as java.lang.String).toLowerCase(locale)");
                if ((",af,am,az,bh,bd,bt,bn,kh,cx,cc,io,ge,id,ir,iq,il,jo,kz,kw,kg,la,lb,mo,my,mv,mn,mm,np,kp,om,ps,ph,qa,sa,sg,lk,sy,tj,th,tr,tm,ae,vn,tw,jp,kr,hk,cn,").contains(lcCountryCode2)) {
                    // For example, "JP" becomes "jp" and is found only in the second list, so the
                    // path switches to "/configstorageasia/" and the region to "ap-southeast-1".
                    originUrl = originUrl.replace("/configstorage/", "/configstorageasia/").replace("us-west-2", "ap-southeast-1");
                }
            }
            result = api.fetchPage(originUrl);
        }
        return result;
    }
}

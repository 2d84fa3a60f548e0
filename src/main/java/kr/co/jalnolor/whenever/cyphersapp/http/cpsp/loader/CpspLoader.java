/*
 * Base for loaders that use the Retrofit service, taking it from RetrofitConfig.INSTANCE.cpsp()
 * when each loader is constructed.
 */
package kr.co.jalnolor.whenever.cyphersapp.http.cpsp.loader;

import kr.co.jalnolor.whenever.cyphersapp.http.Loader;
import kr.co.jalnolor.whenever.cyphersapp.http.RetrofitConfig;
import kr.co.jalnolor.whenever.cyphersapp.http.cpsp.Cpsp;

public abstract class CpspLoader extends Loader {

    final Cpsp cpsp = RetrofitConfig.INSTANCE.cpsp();

}

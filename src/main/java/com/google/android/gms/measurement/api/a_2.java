/*
 * Exposes an h instance through a fixed set of methods, each passing its arguments straight to one
 * h method and returning that method's result. The class keeps no state beyond that instance, and
 * k obtains the instance from h.q and converts it with G.
 */
package com.google.android.gms.measurement.api;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.h;

import java.util.List;
import java.util.Map;

public class a_2
{
  private final h a;
  
  /**
   * Stores the given h without a null check, and every other method calls into it.
   */
  public a_2(h impl)
  {
    this.a = impl;
  }
  
  public static a_2 k(Context context, String first, String second, String third, Bundle bundle)
  {
    return h.q(context, first, second, third, bundle).G();
  }
  
  public void a(String value)
  {
    this.a.a(value);
  }
  
  public void b(String first, String second, Bundle bundle)
  {
    this.a.b(first, second, bundle);
  }
  
  public void c(String value)
  {
    this.a.c(value);
  }
  
  public long d()
  {
    return this.a.d();
  }
  
  public String e()
  {
    return this.a.e();
  }
  
  public String f()
  {
    return this.a.I();
  }
  
  public List<Bundle> g(String first, String second)
  {
    return this.a.f(first, second);
  }
  
  public String h()
  {
    return this.a.g();
  }
  
  public String i()
  {
    return this.a.h();
  }
  
  public String j()
  {
    return this.a.i();
  }
  
  public int l(String value)
  {
    return this.a.j(value);
  }
  
  public Map<String, Object> m(String first, String second, boolean flag)
  {
    return this.a.k(first, second, flag);
  }
  
  public void n(String first, String second, Bundle bundle)
  {
    this.a.l(first, second, bundle);
  }
  
  /**
   * o and p call the same h method and differ only in the flag passed, false here and true in p;
   * only p returns the resulting Bundle.
   */
  public void o(Bundle bundle)
  {
    this.a.o(bundle, false);
  }
  
  public Bundle p(Bundle bundle)
  {
    return this.a.o(bundle, true);
  }
  
  public void q(Bundle bundle)
  {
    this.a.m(bundle);
  }
  
  public void r(Activity activity, String first, String second)
  {
    this.a.n(activity, first, second);
  }
  
  /**
   * Always passes true as the fourth argument to h.x.
   */
  public void s(String first, String second, Object value)
  {
    this.a.x(first, second, value, true);
  }
}

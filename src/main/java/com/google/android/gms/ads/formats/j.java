/*
 * Carries a flag and two binder handles across a Parcel. The constructor wraps the first binder as
 * a w92 once and keeps the second raw, and writeToParcel writes all three out as numbered
 * safe-parcel fields 1 to 3.
 */
package com.google.android.gms.ads.formats;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.c5;
import com.google.android.gms.internal.ads.e5;
import com.google.android.gms.internal.ads.eg;
import com.google.android.gms.internal.ads.w92;
import com.google.android.gms.internal.ads.x92;

@eg
public final class j
  extends com.google.android.gms.common.internal.safeparcel.a_2
{
  public static final Parcelable.Creator<j> CREATOR = new n();
  private final boolean a;
  private final w92 b;
  private final IBinder c_3;
  
  /**
   * Either binder may be null, but only the first is checked before it is wrapped.
   */
  j(boolean flag, IBinder binder, IBinder delegateBinder)
  {
    this.a = flag;
    this.b = (binder != null ? x92.M5(binder) : null);
    this.c_3 = delegateBinder;
  }
  
  public final boolean a()
  {
    return this.a;
  }
  
  public final w92 b()
  {
    return this.b;
  }
  
  /**
   * Wraps the stored raw binder again on every call instead of caching the wrapper.
   */
  public final c5 c()
  {
    return e5.M5(this.c_3);
  }
  
  @Override
  public final void writeToParcel(Parcel parcel, int flags)
  {
    int start = com.google.android.gms.common.internal.safeparcel.c.a(parcel);
    com.google.android.gms.common.internal.safeparcel.c.c(parcel, 1, a());
    // A null w92 is written as a null binder, and the w92 is turned back into its binder with
    // asBinder.
    com.google.android.gms.common.internal.safeparcel.c.g(parcel, 2, this.b == null ? null : this.b.asBinder(), false);
    com.google.android.gms.common.internal.safeparcel.c.g(parcel, 3, this.c_3, false);
    com.google.android.gms.common.internal.safeparcel.c.b(parcel, start);
  }
}

/*
 * Collects a set of options on the nested builder, whose setters each store one value and return
 * the builder so calls chain; a() then copies the builder into a new instance whose final fields
 * are read back through plain getters.
 */
package com.google.android.gms.ads.formats;

import com.google.android.gms.internal.ads.eg;

@eg
public final class d
{
  private final boolean a;
  private final int b;
  private final int c;
  private final boolean d_3;
  private final int e;
  private final com.google.android.gms.ads.l f;
  private final boolean g;
  
  /**
   * The fields cross over here: the builder's f lands in e and its e lands in f, so getter a()
   * returns what builder b(int) set and getter c() returns what builder f(l) set.
   */
  private d(a_2 builder)
  {
    this.a = builder.a;
    this.b = builder.b;
    this.c = 0;
    this.d_3 = builder.d;
    this.e = builder.f;
    this.f = builder.e;
    this.g = builder.g;
  }
  
  public final int a()
  {
    return this.e;
  }
  
  public final int b()
  {
    return this.b;
  }
  
  public final com.google.android.gms.ads.l c()
  {
    return this.f;
  }
  
  public final boolean d()
  {
    return this.d_3;
  }
  
  public final boolean e()
  {
    return this.a;
  }
  
  public final boolean f()
  {
    return this.g;
  }
  
  public static final class a_2
  {
    private boolean a = false;
    private int b = -1;
    private int c = 0;
    private boolean d = false;
    private int f = 1;
    private com.google.android.gms.ads.l e;
    private boolean g = false;
    
    public final d a()
    {
      return new d(this);
    }
    
    public final a_2 b(int value)
    {
      this.f = value;
      return this;
    }
    
    public final a_2 c(int value)
    {
      this.b = value;
      return this;
    }
    
    public final a_2 d(boolean value)
    {
      this.d = value;
      return this;
    }
    
    public final a_2 e(boolean value)
    {
      this.a = value;
      return this;
    }
    
    public final a_2 f(com.google.android.gms.ads.l value)
    {
      this.e = value;
      return this;
    }
  }
}

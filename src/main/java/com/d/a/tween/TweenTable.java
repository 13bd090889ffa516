package com.d.a.tween;

import a.a.a.d;
import a.a.a.e;
import a.a.a.f;
import a.a.a.g;

public class TweenTable {
	/**
	 * Eleven rows of three entries each; the seventh row repeats the same entry in all three
	 * slots.
	 */
	private static final a.a.g[][] TWEEN_TABLE = {
										{ a.a.a.a_2.a, a.a.a.a_2.b, a.a.a.a_2.c },
										{ a.a.a.b.a, a.a.a.b.b, a.a.a.b.c },
										{ a.a.a.c.a, a.a.a.c.b, a.a.a.c.c },
										{ d.a, d.b, d.c },
										{ e.a, e.b, e.c }, 
										{ f.a, f.b, f.c }, 
										{ g.a, g.a, g.a }, 
										{ a.a.a.h.a, a.a.a.h.b, a.a.a.h.c }, 
										{ a.a.a.i.a, a.a.a.i.b, a.a.a.i.c }, 
										{ a.a.a.j.a, a.a.a.j.b, a.a.a.j.c }, 
										{ a.a.a.k.a, a.a.a.k.b, a.a.a.k.c }
									};
	
	private com.badlogic.gdx.utils.d pool;
	
	/**
	 * Per-frame update; all the work is delegated to the pool.
	 */
	public void update() {
		pool.a();
	}
}

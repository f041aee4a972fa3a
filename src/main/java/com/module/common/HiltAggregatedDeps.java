package com.module.common;

import app.hilt.i_2;
import app.hilt.j_2;
import app.hilt.k_2;
import app.hilt.l_2;
import app.hilt.m_2;
import app.hilt.n_2;
import app.hilt.o_2;
import app.hilt.p_2;
import app.hilt.q_2;
import app.hilt.r_2;
import app.hilt.s_2;
import app.hilt.t_2;
import app.hilt.u_2;
import app.hilt.v_2;
import app.hilt.w_2;
import app.hilt.x_2;
import app.hilt.y_2;
import app.hilt.z_2;

/**
 * Every class named in these lists must exist at build time, or this annotation fails to compile.
 */
@x4.a_2(
    aggregatedDeps = {
      h5.a_2.class,
      h5.b_2.class,
      h5.c_2.class,
      h5.d_2.class,
      h5.e_2.class,
      h5.f_2.class,
      h5.g_2.class,
      h5.h_2.class,
      i_2.class,
      j_2.class,
      k_2.class,
      l_2.class,
      m_2.class,
      n_2.class,
      o_2.class,
      p_2.class,
      q_2.class,
      r_2.class,
      s_2.class,
      t_2.class,
      u_2.class,
      v_2.class,
      w_2.class,
      x_2.class,
      y_2.class,
      z_2.class
    },
    defineComponentDeps = {
      e5.a_2.class,
      e5.b_2.class,
      e5.c_2.class,
      e5.d_2.class,
      e5.e_2.class,
      e5.f_2.class,
      e5.g_2.class,
      e5.h_2.class,
      e5.i_2.class,
      e5.j_2.class,
      e5.k_2.class,
      e5.l_2.class,
      e5.m_2.class,
      e5.n_2.class,
      e5.o_2.class
    },
    rootDeps = v4.a_2.class)
class HiltAggregatedDeps {}

/*
 * Serves Person records from a DataHolder by index. The constructor decides once, from a flag in
 * the holder's metadata, whether get delegates to a g_2 built with u_2.CREATOR or constructs a d_2
 * from the inherited field b and the position on each call.
 */
package person;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.common.data.AbstractDataBuffer;
import com.google.android.gms.common.data.g_2;
import com.google.android.gms.common.util.d0_2;
import com.google.android.gms.internal.plus.d_2;
import com.google.android.gms.internal.plus.u_2;

@Deprecated
@d0_2
public final class PersonBuffer
  extends AbstractDataBuffer<Person>
{
  private final g_2<u_2> people;
  
  public PersonBuffer(DataHolder holder)
  {
    super(holder);
    // The holder's metadata marks whether its rows are stored as parcelables.
    if ((holder.t() != null) && (holder.t().getBoolean("com.google.android.gms.plus.IsSafeParcelable", false))) {
      people = new g_2<>(holder, u_2.CREATOR);
    } else {
      // Null selects the non-parcelable path, which get checks on every call.
      people = null;
    }
  }
  
  @Override
  @Deprecated
  public final Person get(int position)
  {
    g_2<u_2> buffer = people;
    if (buffer != null) {
      return buffer.get(position);
    }
    return new d_2(b, position);
  }
}

package yzcx.fs.rentcar.cn;

/**
 * Ids of the data binding variables. Only _all is read by name; the bindings use the other ids
 * as int literals, and DataBinderMapperImpl.BrIdNames names them.
 */
public class BR {
  public static final int _all = 0;
}

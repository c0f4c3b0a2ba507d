// Stand-in: an optimiser-merged library callback interface; the code implements it and calls none of its members.
package v2;

public interface w_2 {
}

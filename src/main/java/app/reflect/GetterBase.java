/*
 * Common parent of the three getter interfaces, adding nothing to FunctionInfo.
 */
package app.reflect;

public interface GetterBase extends FunctionInfo {
}

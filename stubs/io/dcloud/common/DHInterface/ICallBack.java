package io.dcloud.common.DHInterface;

/** Stand-in for the host framework's callback type; the modules only pass it through. */
public interface ICallBack {
}

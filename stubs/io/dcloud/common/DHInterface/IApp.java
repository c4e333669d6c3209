package io.dcloud.common.DHInterface;

/** Stand-in for the host framework's running app; the modules only pass it through. */
public interface IApp {
}

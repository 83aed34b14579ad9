// Stand-in for the ad layer that WebViewCreationTask calls (no registry serves it): not the real service.
package com;

/** A type that WebViewCreationTask passes on. */
class Dispatcher {
}

package component

import app.di2.ComponentRegistry

/** The registry that builds, shares and releases components. */
typealias ComponentManager = ComponentRegistry

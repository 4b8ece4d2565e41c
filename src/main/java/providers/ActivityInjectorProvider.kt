package providers

import permissions.FeatureComponent

interface ActivityInjectorProvider {
    val intentRunner: FeatureComponent
}

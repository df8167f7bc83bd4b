// Stands in for kotlinx.serialization's JsonDecoder, renamed.
package F7

import C7.c_2

interface y_2 : c_2

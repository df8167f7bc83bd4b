// Stands in for kotlinx.serialization's JsonEncoder, renamed.
package F7

import C7.d_2

interface z_2 : d_2

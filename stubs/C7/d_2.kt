// Stands in for kotlinx.serialization's Encoder, renamed.
package C7

interface d_2

// Stand-in for the audio sink's track configuration.
package F0

class m_2(val encoding: Int, val sampleRate: Int, val channelMask: Int)

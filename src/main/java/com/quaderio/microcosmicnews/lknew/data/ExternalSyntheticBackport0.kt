package com.quaderio.microcosmicnews.lknew.data

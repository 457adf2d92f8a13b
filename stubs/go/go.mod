// Stand-in for gomobile's libgojni.so (Go package jalriren + runtime); standard library only.
module jalriren

go 1.19
